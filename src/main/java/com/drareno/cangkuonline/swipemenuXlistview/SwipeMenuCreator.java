/*
 * Callback that fills in the SwipeMenu passed to create.
 */
package com.drareno.cangkuonline.swipemenuXlistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
