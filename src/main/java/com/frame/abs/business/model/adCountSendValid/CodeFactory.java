/*
 * A model with no members of its own beyond BusinessModelBase.
 */
package com.frame.abs.business.model.adCountSendValid;

import com.frame.abs.business.model.BusinessModelBase;

public class CodeFactory extends BusinessModelBase {
}
