/*
 * A model with no members of its own beyond BusinessModelBase.
 */
package com.frame.abs.business.model;

public class AdClickRecord extends BusinessModelBase {
}
