/*
 * Carries the two series for a line chart, temperature points and humidity points, each a list of
 * the same nested point type that holds a farm id, a house id, one float reading and its time
 * text. The setters keep the lists they are given, so changes a caller makes to a list after
 * setting it show up through the getters.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

import java.io.Serializable;
import java.util.List;

/**
 * 
* @ClassName: CharLineBean 
* @Description: 折线图表集合类 
* 
 */

public class CharLineBean implements Serializable {

	/**
	 * 温度集合
	 */
	private List<TemperatureBean> temperature;

	/**
	 * 湿度集合
	 */
	private List<TemperatureBean> humidity;

	public List<TemperatureBean> getTemperature() {
		return temperature;
	}

	public void setTemperature(List<TemperatureBean> temperature) {
		this.temperature = temperature;
	}

	public List<TemperatureBean> getHumidity() {
		return humidity;
	}

	public void setHumidity(List<TemperatureBean> humidity) {
		this.humidity = humidity;
	}

	/**
	 * Static nested, so points can be created without an outer bean, and both series share this
	 * one type.
	 */
	public static class TemperatureBean {

		/**
		 * 场id
		 */
		private long farmId;
		/**
		 * 栋id
		 */
		private long houseId;

		/**
		 * 温度信号
		 */
		private float commonAttr;

		/**
		 * Kept as text, with no parsing or format check here.
		 */
		private String warnTime;

		public long getFarmId() {
			return farmId;
		}

		public void setFarmId(long farmId) {
			this.farmId = farmId;
		}

		public long getHouseId() {
			return houseId;
		}

		public void setHouseId(long houseId) {
			this.houseId = houseId;
		}

		public float getCommonAttr() {
			return commonAttr;
		}

		public void setCommonAttr(float commonAttr) {
			this.commonAttr = commonAttr;
		}

		public String getWarnTime() {
			return warnTime;
		}

		public void setWarnTime(String warnTime) {
			this.warnTime = warnTime;
		}

	}
}
