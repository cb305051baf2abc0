/*
 * An empty class: it declares no fields, constructors or methods, so instances carry no data.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

public class PurchaseReportDetailList {

}
