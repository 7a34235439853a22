/*
 * Plain group record, filled by Gson from the cached group list JSON.
 */
package com.pridatix.retrostokfiyatgor.Models;

public class UrunGrupModel {

    public String GrupAdi;
    public String Resim;
    public Integer ErpId;
    public Integer SiraNo;
}
