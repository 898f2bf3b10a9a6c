/*
 * Gson model of a message entry inside a payment Response. It implements I_Message and returns the
 * payment Messages type from getMessages.
 */
package io.dorteno.sdk.Core.model.Response.Payment;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Message;

public class Message implements I_Message {

	@SerializedName("messages")
	private Messages messages;

	@SerializedName("status")
	private String status;

	public void setMessages(Messages messages){
		this.messages = messages;
	}

	public Messages getMessages(){
		return messages;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"I_Message{" + 
			"messages = '" + messages + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
