/*
 * One violation record that extends BaseBean, with every field stored as a string. WfListAdapter
 * shows the time, place, act, fine and points, and WfDateComparator sorts records by time.
 */
package com.milevex.weizhang.entity;

/**
 * 一条交通违法
 */
public class QueryWF extends BaseBean {

	private String xh;// 序号
	/**
	 * WfDateComparator sorts this as text, so the format must order correctly character by
	 * character, as a fixed-width, year-first layout does.
	 */
	private String wfsj;// 违法时间
	private String wfdz;// 违法地点
	private String wfxw;// 违法行为
	/**
	 * Joined as is into the row's fine-and-points text, so a null value appears as "null".
	 */
	private String wfjfs;// 记分
	/**
	 * Joined as is into the same row text, so a null value appears as "null" there too.
	 */
	private String fkje;// 罚款金额
	private String znj;// 滞纳金
	private String jdsbh;// 决定书编号
	private String dsr;// 当事人
	private String bmmc;// 部门名称
	private String fyjg;// 复议机关
	private String jszh;// 驾驶证号
	private String fxjg;// 发现机关
	private String fxjgmc;// 发现机关名称
	private String clsj;// 处理时间
	private String cljg;// 处理机关
	private String cljgmc;// 处理机关名称
	private String zt;// 状态
	private String ztxx;// 状态信息
	private String fltw;// 法律条文
	private String wfgd;// 违法规定
	private String wfdm;// 违法代码
	private String jllx;// 记录类型

	public String getXh() {
		return xh;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public String getWfsj() {
		return wfsj;
	}

	public void setWfsj(String wfsj) {
		this.wfsj = wfsj;
	}

	/**
	 * WfListAdapter sets this straight into the row's place text.
	 */
	public String getWfdz() {
		return wfdz;
	}

	public void setWfdz(String wfdz) {
		this.wfdz = wfdz;
	}

	/**
	 * WfListAdapter sets this straight into the row's act text.
	 */
	public String getWfxw() {
		return wfxw;
	}

	public void setWfxw(String wfxw) {
		this.wfxw = wfxw;
	}

	public String getWfjfs() {
		return wfjfs;
	}

	public void setWfjfs(String wfjfs) {
		this.wfjfs = wfjfs;
	}

	public String getFkje() {
		return fkje;
	}

	public void setFkje(String fkje) {
		this.fkje = fkje;
	}

	public String getZnj() {
		return znj;
	}

	public void setZnj(String znj) {
		this.znj = znj;
	}

	public String getJdsbh() {
		return jdsbh;
	}

	public void setJdsbh(String jdsbh) {
		this.jdsbh = jdsbh;
	}

	public String getDsr() {
		return dsr;
	}

	public void setDsr(String dsr) {
		this.dsr = dsr;
	}

	public String getBmmc() {
		return bmmc;
	}

	public void setBmmc(String bmmc) {
		this.bmmc = bmmc;
	}

	public String getFyjg() {
		return fyjg;
	}

	public void setFyjg(String fyjg) {
		this.fyjg = fyjg;
	}

	public String getJszh() {
		return jszh;
	}

	public void setJszh(String jszh) {
		this.jszh = jszh;
	}

	public void setFxjg(String fxjg) {
		this.fxjg = fxjg;
	}

	public String getFxjgmc() {
		return fxjgmc;
	}

	public void setFxjgmc(String fxjgmc) {
		this.fxjgmc = fxjgmc;
	}

	public void setClsj(String clsj) {
		this.clsj = clsj;
	}

	public void setCljg(String cljg) {
		this.cljg = cljg;
	}

	public void setCljgmc(String cljgmc) {
		this.cljgmc = cljgmc;
	}

	public String getZt() {
		return zt;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}

	public String getZtxx() {
		return ztxx;
	}

	public void setZtxx(String ztxx) {
		this.ztxx = ztxx;
	}

	public String getFltw() {
		return fltw;
	}

	public void setFltw(String fltw) {
		this.fltw = fltw;
	}

	public String getWfgd() {
		return wfgd;
	}

	public void setWfgd(String wfgd) {
		this.wfgd = wfgd;
	}

	public String getWfdm() {
		return wfdm;
	}

	public void setWfdm(String wfdm) {
		this.wfdm = wfdm;
	}

	public String getJllx() {
		return jllx;
	}

	public void setJllx(String jllx) {
		this.jllx = jllx;
	}
}
