/*
 * Empty Serializable base that subclasses extend; it adds no fields or methods.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
