package com.drareno.cangkuonline.eventbusBean;

//判断报警是否需要重新赋值
public class ObjectShowUnderStock {
}
