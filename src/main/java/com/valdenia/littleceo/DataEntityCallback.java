package com.valdenia.littleceo;

import com.valdenia.littleceo.model.ProductionResult.DataEntity;

/**
 * 接收作品实体的接口
 * 
 */
public interface DataEntityCallback {
	/**
	 * 处理作品实体
	 * 
	 * @param data DataEntity
	 */
	public void onData(DataEntity data);
}
