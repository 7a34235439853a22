/*
 * Stock record filled by Gson from the cached stock list; the constructor sets all four fields,
 * storing miktar as Mevcut.
 */
package com.pridatix.retrostokfiyatgor.Models;

public class UrunStokModel {

    public UrunStokModel(Integer urunId, Integer birimId, Integer varyantId, Double miktar) {
        UrunId = urunId;
        BirimId = birimId;
        VaryantId = varyantId;
        Mevcut = miktar;
    }

    public Integer UrunId;
    public Integer BirimId;
    public Integer VaryantId;
    public Double Mevcut;
}
