/*
 * One region of an AreaBean with a checked flag for selection; id_N can be set but has no getter.
 */
package com.yd.ydbaihezhongzhi.beans;

public class DiQuBean {
	private String diqu;
	private boolean checked;
	private String id_N;

	public String getDiqu() {
		return diqu;
	}

	public void setDiqu(String diqu) {
		this.diqu = diqu;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setId_N(String id_N) {
		this.id_N = id_N;
	}
}
