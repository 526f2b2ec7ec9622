/*
 * Gson model for a response holding a single instalment method under data, with the same meta
 * block as the list response; both fields carry @Expose for Gson's exposed-only mode.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_InstalmentMehodSingle {
	@SerializedName("data")
	@Expose
	private Obj_InstalmentMethod data;
	@SerializedName("meta")
	@Expose
	private Obj_Meta meta;

	public Obj_InstalmentMethod getData() {
		return data;
	}

	public Obj_Meta getMeta() {
		return meta;
	}

	public void setData(Obj_InstalmentMethod data) {
		this.data = data;
	}
	public void setMeta(Obj_Meta meta) {
		this.meta = meta;
	}
}
