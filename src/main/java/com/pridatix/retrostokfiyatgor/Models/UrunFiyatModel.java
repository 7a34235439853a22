/*
 * Pairs Fiyat with ParaBirimi; both fields are package-private, with no accessors.
 */
package com.pridatix.retrostokfiyatgor.Models;

public class UrunFiyatModel {
    Double Fiyat;
    String ParaBirimi;
}
