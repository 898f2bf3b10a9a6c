/*
 * Gson-mapped pair of strings read from the JSON keys ar and en. With no setters, only
 * deserialization fills them.
 */
package io.dorteno.sdk.Core.model.Response.GenericResponse;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Messages;

public class Messages implements I_Messages {

	@SerializedName("ar")
	private String ar;

	@SerializedName("en")
	private String en;

	public String getAr(){
		return ar;
	}

	public String getEn(){
		return en;
	}

	@Override
 	public String toString(){
		return 
			"Messages{" + 
			"ar = '" + ar + '\'' + 
			",en = '" + en + '\'' + 
			"}";
		}
}
