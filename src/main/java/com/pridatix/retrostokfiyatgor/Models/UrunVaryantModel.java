/*
 * Plain data holder with public fields; the boxed numeric fields stay null unless set.
 */
package com.pridatix.retrostokfiyatgor.Models;

public class UrunVaryantModel {
    public String Barkod;

    public Double Fiyat;

    public String Aciklama;

    public Integer ErpId;
}
