/*
 * Outcomes of LoadingPage.loadData; their values 3 to 5 are stored in LoadingPage's integer state.
 */
package com.rs.xmc.widget;

//抽象(尽快标准)--》构成一种标准流程
public enum LoadState {
	//加载(没有数据)UNLOAD--》LOADING-->(SUCCEED\EMPTY\ERROR)
	ERROR(3), EMPTY(4), SUCCEED(5);
	int value;
	private LoadState(int value){
		this.value = value;
	}
	//提供一个对外的获取value方法
	public int getValue(){
		return value;
	}
}
