/*
 * Declares an empty class with no fields or methods; instances carry no data.
 */
package com.drareno.cangkuonline.entity;

public class PayInfoItem {

}
