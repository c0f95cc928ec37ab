/*
 * Empty tool class that adds nothing to ToolsObjectBase.
 */
package com.frame.abs.business.tool;

import com.frame.abs.frame.base.ToolsObjectBase;

public class CodeAdIntervalVerify extends ToolsObjectBase {
}
