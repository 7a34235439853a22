/*
 * Product record whose Birimler list is searched by ERP id, with BirimId selecting the default
 * unit.
 */
package com.pridatix.retrostokfiyatgor.Models;

import java.io.Serializable;
import java.util.List;

public class UrunModel implements Serializable {

    public String UrunAdi;
    public Integer GrupId;
    public String Aciklama;
    public String UrunKodu;
    public List<UrunBirimModel> Birimler;
    public List<UrunSecenekModel> Secenekler;
    public List<String> Resimler;
    public Integer BirimId;
    public Integer ErpId;

    /**
     * Scans linearly and returns the first unit with that ErpId, or null when none matches.
     */
    public UrunBirimModel getBirim(int erpid) {
        for (UrunBirimModel birim : Birimler) {
            if (birim.ErpId == erpid)
                return birim;
        }
        return null;
    }

    /**
     * BirimId is unboxed, so it must not be null.
     */
    public UrunBirimModel getDefaultBirim(){
        return getBirim(BirimId);
    }
}
