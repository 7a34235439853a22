/*
 * Option record whose Barkod is also matched by getUrunByBarcode.
 */
package com.pridatix.retrostokfiyatgor.Models;

public class UrunSecenekModel {

    public Integer ErpId;
    public String Aciklama;
    public String Barkod;
    public Double Fiyat;

}
