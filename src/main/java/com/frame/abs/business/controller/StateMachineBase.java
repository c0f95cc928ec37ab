/*
 * Tracks a set of request records, each with a flag and a status of waiting, success or failure,
 * and turns their combined status into completion or failure notifications. Subclasses fill
 * stateMachineRecordsObjList in register and implement the two send methods. Callers reset the
 * records with initAllStatus, then report each request through setFlagResult, which re-evaluates
 * the whole set after every update.
 */
package com.frame.abs.business.controller;

import com.frame.abs.frame.base.ToolsObjectBase;

import java.util.ArrayList;

/**
 * @function 状态机管理基类
 * @explain 管理各状态机记录的状态
 */
public abstract class StateMachineBase extends ToolsObjectBase{
	
	/**
	 * @function 状态机记录管理者：管理所有状态
	 */
	protected  ArrayList<StateMachineRecords> stateMachineRecordsObjList=new ArrayList<StateMachineRecords>();
	
	/**
	 * @function 是否发送完成消息
	 */
	protected boolean isSendComplete=false;
	
	/**
	 * @function 初始化
	 */
	public StateMachineBase(){
		// register runs inside the base constructor, before any subclass field initializers, so it
		// must not depend on fields the subclass initializes itself.
		this.register();
	}
	
	/**
	 * @function 注册状态机
	 * @return void
	*/
	abstract protected void register();
	
	/**
	 * @function 初始化各状态为等待状态
	 * @return void
	*/
	public void initAllStatus()
	{
		if(stateMachineRecordsObjList.size()>0)
		{
			for(int i=0;i<stateMachineRecordsObjList.size();i++)
			{
				stateMachineRecordsObjList.get(i).setStatus(StateMachineRecords.stateStatus.waitting);
			}
		}
		isSendComplete=false;
	}
	
	/**
	 * @function 获取所有状态是否都成功了吗？
	 * @return boolean
	*/
	public boolean getState()
	{
		// An empty list counts as all successful and returns true.
		synchronized (this) {
			if(stateMachineRecordsObjList.size()>0)
			{
				for(int i=0;i<stateMachineRecordsObjList.size();i++)
				{
					if(!stateMachineRecordsObjList.get(i).getStatus().equals(StateMachineRecords.stateStatus.suc))
					{
						return false;
					}
				}
			}
			return true;
		}
		
	}
	
	/**
	 * @function 是否所有请求都完成了（不论成功还是失败）?
	 * @return boolean
	*/
	public boolean isComplete()
	{
		// A failed record counts as finished; only waiting records keep this false, and an empty
		// list gives true.
		for(StateMachineRecords temp:stateMachineRecordsObjList) {
			if(temp.getStatus().equals(StateMachineRecords.stateStatus.waitting))
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * @function 获取请求状态
	 * @param flag：请求标记
	 * @return String
	*/
	public String getFlagState(String flag)
	{
		if(stateMachineRecordsObjList.size()>0)
		{
			for(int i=0;i<stateMachineRecordsObjList.size();i++)
			{
				if(stateMachineRecordsObjList.get(i).getFlag().equals(flag))
				{
					return stateMachineRecordsObjList.get(i).getStatus();
				}
			}
		}
		// An unregistered flag reads as waiting, the same as a pending request.
		return StateMachineRecords.stateStatus.waitting;
	}
	
	/**
	 * @function 设置请求完成
	 * @param flag：请求标记
	 * @return void
	*/
	public void setFalgComplete(String flag)
	{
		if(stateMachineRecordsObjList.size()>0)
		{
			for(int i=0;i<stateMachineRecordsObjList.size();i++)
			{
				// Only the first record with a matching flag is updated; an unknown flag changes
				// nothing.
				if(stateMachineRecordsObjList.get(i).getFlag().equals(flag))
				{
					stateMachineRecordsObjList.get(i).setStatus(StateMachineRecords.stateStatus.suc);;
					return;
				}
			}
		}
	}
	
	
	/**
	 * @function 设置请求等待
	 * @param flag：请求标记
	 * @return void
	*/
	public void setFlagWaitting(String flag)
	{
		if(stateMachineRecordsObjList.size()>0)
		{
			for(int i=0;i<stateMachineRecordsObjList.size();i++)
			{
				if(stateMachineRecordsObjList.get(i).getFlag().equals(flag))
				{
					stateMachineRecordsObjList.get(i).setStatus(StateMachineRecords.stateStatus.waitting);;
					return;
				}
			}
		}
	}
	
	/**
	 * @function 设置请求失败
	 * @param flag：请求标记
	 * @return void
	*/
	public void setFlagFailed(String flag)
	{
		if(stateMachineRecordsObjList.size()>0)
		{
			for(int i=0;i<stateMachineRecordsObjList.size();i++)
			{
				if(stateMachineRecordsObjList.get(i).getFlag().equals(flag))
				{
					stateMachineRecordsObjList.get(i).setStatus(StateMachineRecords.stateStatus.failed);;
					return;
				}
			}
		}
	}
	
	/**
	 * @function 记下请求结果；最后一个结束的请求负责报告：全部成功报完成，否则由 sendFailedMsg 报失败
	 * @param flag：请求标记
	 * @param isSuc：请求是否成功
	 * @return void
	*/
	public void setFlagResult(String flag,boolean isSuc)
	{
		if(isSuc)
		{
			setFalgComplete(flag);
		}
		else
		{
			setFlagFailed(flag);
		}
		// The check covers every record, not just this flag. With flags A and B, a success for A
		// while B is still waiting makes getState false, so sendFailedMsg is called. A later
		// success for B makes getState true, so sendCompleteMsg is called.
		if(getState())
		{
			sendCompleteMsg();
		}
		else
		{
			sendFailedMsg();
		}
	}
	
	abstract public void  sendCompleteMsg();
	
	abstract public void  sendFailedMsg();
}
