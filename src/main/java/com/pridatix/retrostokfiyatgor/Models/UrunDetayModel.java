/*
 * Plain record of BirimId, Secenek, Fiyat and MevcutStok, with no behaviour.
 */
package com.pridatix.retrostokfiyatgor.Models;

public class UrunDetayModel {

    public Integer BirimId;
    public String Secenek;
    public Double Fiyat;
    public Double MevcutStok;
}
