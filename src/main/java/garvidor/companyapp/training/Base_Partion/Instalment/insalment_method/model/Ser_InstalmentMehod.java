/*
 * Gson model for a paged list response: the JSON data array maps to instalment method objects and
 * meta to Obj_Meta, and @Expose keeps both fields when Gson is set to handle only exposed fields.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_InstalmentMehod {

	@SerializedName("data")
	@Expose
	private List<Obj_InstalmentMethod> data;
	@SerializedName("meta")
	@Expose
	private Obj_Meta meta;

	public List<Obj_InstalmentMethod> getData() {
		return data;
	}

	public Obj_Meta getMeta() {
		return meta;
	}

	public void setData(List<Obj_InstalmentMethod> data) {
		this.data = data;
	}

	public void setMeta(Obj_Meta meta) {
		this.meta = meta;
	}
}
