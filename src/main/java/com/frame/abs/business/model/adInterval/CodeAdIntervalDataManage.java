/*
 * A model with no members of its own beyond BusinessModelBase.
 */
package com.frame.abs.business.model.adInterval;

import com.frame.abs.business.model.BusinessModelBase;

public class CodeAdIntervalDataManage extends BusinessModelBase {
}
