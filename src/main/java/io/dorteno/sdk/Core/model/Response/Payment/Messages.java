/*
 * Gson-mapped pair of strings under ar and en for payment replies. It is separate from the generic
 * Messages class, though it has the same shape.
 */
package io.dorteno.sdk.Core.model.Response.Payment;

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
