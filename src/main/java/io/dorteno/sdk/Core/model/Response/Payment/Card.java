/*
 * Gson model of the card part of a payment response. It groups the result, the amount, the
 * currency, the card details, the merchant data and the 3DSecure block, each of which can be set
 * or read.
 */
package io.dorteno.sdk.Core.model.Response.Payment;

import com.google.gson.annotations.SerializedName;

public class Card {

	@SerializedName("result")
	private String result;

	/**
	 * A primitive int, so the amount stays 0 when the JSON key is absent.
	 */
	@SerializedName("amount")
	private int amount;

	@SerializedName("cardInfo")
	private CardInfo cardInfo;

	@SerializedName("merchant")
	private Merchant merchant;

	@SerializedName("currency")
	private String currency;

	/**
	 * A Java identifier cannot start with a digit, so the annotation maps the JSON key "3DSecure"
	 * to this field. The field shares its type's name: Java reads DSecure as the type in
	 * declarations and as this field in expressions.
	 */
	@SerializedName("3DSecure")
	private DSecure DSecure;

	public void setResult(String result){
		this.result = result;
	}

	public String getResult(){
		return result;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	public int getAmount(){
		return amount;
	}

	public void setCardInfo(CardInfo cardInfo){
		this.cardInfo = cardInfo;
	}

	public CardInfo getCardInfo(){
		return cardInfo;
	}

	public void setMerchant(Merchant merchant){
		this.merchant = merchant;
	}

	public Merchant getMerchant(){
		return merchant;
	}

	public void setCurrency(String currency){
		this.currency = currency;
	}

	public String getCurrency(){
		return currency;
	}

	public void setDSecure(DSecure secure){
		this.DSecure = secure;
	}

	public DSecure getDSecure(){
		return DSecure;
	}

	@Override
 	public String toString(){
		return 
			"Card{" + 
			"result = '" + result + '\'' + 
			",amount = '" + amount + '\'' + 
			",cardInfo = '" + cardInfo + '\'' + 
			",merchant = '" + merchant + '\'' + 
			",currency = '" + currency + '\'' + 
			",3DSecure = '" + DSecure + '\'' + 
			"}";
		}
}
