/*
 * Empty tool class that adds nothing to ToolsObjectBase.
 */
package com.frame.abs.business.tool.adTool;

import com.frame.abs.frame.base.ToolsObjectBase;

public class AdProbabilityTool extends ToolsObjectBase {
}
