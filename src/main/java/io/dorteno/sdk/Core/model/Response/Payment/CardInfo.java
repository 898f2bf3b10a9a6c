package io.dorteno.sdk.Core.model.Response.Payment;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the card details inside Card: tokens, a hash, the masked number, the holder name,
 * the expiry and the brand. Each value is held as a plain string with a setter and a getter, and
 * no validation or formatting is done here.
 */
public class CardInfo {

	@SerializedName("cardDataToken")
	private String cardDataToken;

	@SerializedName("cardHash")
	private String cardHash;

	@SerializedName("maskedCard")
	private String maskedCard;

	@SerializedName("cardHolderName")
	private String cardHolderName;

	/**
	 * Expiry month and year are strings, so whatever text the server sends, such as a leading
	 * zero, is kept unchanged.
	 */
	@SerializedName("expiryMonth")
	private String expiryMonth;

	@SerializedName("expiryYear")
	private String expiryYear;

	@SerializedName("cardBrand")
	private String cardBrand;

	/**
	 * Stored and returned as received, like every field in this class.
	 */
	@SerializedName("ccvToken")
	private String ccvToken;

	public void setCardDataToken(String cardDataToken){
		this.cardDataToken = cardDataToken;
	}

	public String getCardDataToken(){
		return cardDataToken;
	}

	public void setCardHash(String cardHash){
		this.cardHash = cardHash;
	}

	public String getCardHash(){
		return cardHash;
	}

	public void setMaskedCard(String maskedCard){
		this.maskedCard = maskedCard;
	}

	public String getMaskedCard(){
		return maskedCard;
	}

	public void setCardHolderName(String cardHolderName){
		this.cardHolderName = cardHolderName;
	}

	public String getCardHolderName(){
		return cardHolderName;
	}

	public void setExpiryMonth(String expiryMonth){
		this.expiryMonth = expiryMonth;
	}

	public String getExpiryMonth(){
		return expiryMonth;
	}

	public void setExpiryYear(String expiryYear){
		this.expiryYear = expiryYear;
	}

	public String getExpiryYear(){
		return expiryYear;
	}

	public void setCardBrand(String cardBrand){
		this.cardBrand = cardBrand;
	}

	public String getCardBrand(){
		return cardBrand;
	}

	public void setCcvToken(String ccvToken){
		this.ccvToken = ccvToken;
	}

	public String getCcvToken(){
		return ccvToken;
	}

	@Override
 	public String toString(){
		return 
			"CardInfo{" + 
			"cardDataToken = '" + cardDataToken + '\'' + 
			",cardHash = '" + cardHash + '\'' + 
			",maskedCard = '" + maskedCard + '\'' + 
			",cardHolderName = '" + cardHolderName + '\'' + 
			",expiryMonth = '" + expiryMonth + '\'' + 
			",expiryYear = '" + expiryYear + '\'' + 
			",cardBrand = '" + cardBrand + '\'' + 
			",ccvToken = '" + ccvToken + '\'' + 
			"}";
		}
}
