/*
 * Holds the reply to a webcast token request: session and availability codes with their text
 * forms, and a list of per-purchase statuses, each with its cart item. Every nested value is kept
 * as a string.
 */
package net.bravatec.livephish.backend.apimodel.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendWebcastTokenResponse
{
   String sessionState;
   String sessionStateStr;
   String responseAvailabilityCode;
   String responseAvailabilityCodeStr;
   /**
    * Gson fills this list from the JSON key "Response" with a capital R. The other fields depend
    * on their names matching the JSON keys.
    */
   @SerializedName("Response")
   public List<PurchaseStatus> response;

   public static class PurchaseStatus
   {
      public String bonusSKUS;
      public String doesPassExist;
      public String passID;
      public String ecode;
      public String skuPurchaseResponse;
      public String authorizationnumber;
      public String giftID;
      public Cart cartItem;
   }

   public static class Cart
   {
      public String skuID;
      public String costplanID;
      public String affID;
      public String kitID;
      public String orderIDExt;
      public String retailPrice;
      public String agreementUnitPrice;
      public String variableRetailPrice;
      public String cartItemFormat;
      public String storeID;
   }
}
