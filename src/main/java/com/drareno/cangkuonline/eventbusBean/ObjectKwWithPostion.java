/*
 * Mutable holder pairing a kw string and an sl string with an int position, each read and replaced
 * through its own getter and setter.
 */
package com.drareno.cangkuonline.eventbusBean;

public class ObjectKwWithPostion {
	private String kwStr="";
	private String sl="";
	/**
	 * The only constructor always overwrites these defaults.
	 */
	private int position=-1;
	public ObjectKwWithPostion(String kw,String sl,int postion){
		this.kwStr=kw;
		this.sl=sl;
		this.position=postion;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setKw(String kw){
		this.kwStr=kw;
	}
	public String getKw(){
		return kwStr;
	}
	public String getSl() {
		return sl;
	}
	public void setSl(String sl) {
		this.sl = sl;
	}
	


}
