// Stand-in for com.bun.miitmdid.pojo.IdSupplierImpl (the MSA OAID SDK), which no registry serves.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * The supplier of a device without the identifier service: no OAID.
 */
public class IdSupplierImpl implements IdSupplier {

    public IdSupplierImpl() {
    }

    @Override
    public String getOAID() {
        return "";
    }
}
