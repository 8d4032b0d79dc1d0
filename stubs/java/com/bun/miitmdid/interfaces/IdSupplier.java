// Stand-in for com.bun.miitmdid.interfaces.IdSupplier (the MSA OAID SDK), which no registry serves.
package com.bun.miitmdid.interfaces;

/**
 * Gives the device identifiers.
 */
public interface IdSupplier {

    String getOAID();
}
