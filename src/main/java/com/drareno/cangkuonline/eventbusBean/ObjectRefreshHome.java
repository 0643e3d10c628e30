/*
 * Has no fields or methods, so an instance carries no data, only its type.
 */
package com.drareno.cangkuonline.eventbusBean;

public class ObjectRefreshHome {
}
