/*
 * Unit record of a product; its Barkod is one of the values that getUrunByBarcode matches.
 */
package com.pridatix.retrostokfiyatgor.Models;

import java.io.Serializable;
import java.util.List;

public class UrunBirimModel implements Serializable {

    public String Barkod;
    public String Kod;
    public String Tanim;
    public Integer ErpId;
    public List<Double> Fiyatlar ;
    public Boolean Agirlikli ;

    public Double getIlkFiyat(){
        // An empty price list yields zero.
        if(Fiyatlar.size() ==0) return 0d;
        return Fiyatlar.get(0);
    }
}
