package com.frame.abs.business.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.frame.abs.business.model.homePage.GroupInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Registration rules of the app's factory and the broadcast walk.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameCoreTest {

	@Test
	public void modelKeyPicksTheClassByItsLastSegmentAndKeepsTheFullKey() {
		GroupInfo group = (GroupInfo) Factoray.getInstance().getModel("1001_GroupInfo");
		assertEquals("1001_GroupInfo", group.getObjKey());
		assertSame(group, Factoray.getInstance().getModel("1001_GroupInfo"));
		assertNotSame(group, Factoray.getInstance().getModel("1002_GroupInfo"));
	}

	@Test
	public void toolIsKeptUntilDeleted() {
		Factoray factoray = Factoray.getInstance();
		Object json = factoray.getTool(FrameKeyDefine.JsonUtil);
		assertSame(json, factoray.getTool(FrameKeyDefine.JsonUtil));
		factoray.delTool(FrameKeyDefine.JsonUtil);
		assertNotSame(json, factoray.getTool(FrameKeyDefine.JsonUtil));
	}

	@Test
	public void everyComponentOfTheFirstFactoryThatClaimsAMessageGetsIt() {
		ArrayList<String> seen = new ArrayList<>();
		ServiceBroadcastProcess process = new ServiceBroadcastProcess() {
			@Override
			protected void registerBusinessControlFactory() {
				businessControlFactoryObjList.add(factory(seen, "1a:init", "1b:init"));
				businessControlFactoryObjList.add(factory(seen, "2a:init", "2b:other"));
			}
		};
		process.receiveMsg("", "init", null);
		assertEquals("[1a, 1b]", seen.toString());
		seen.clear();
		process.receiveMsg(null, null, null);
		assertEquals("[1a, 1b, 2a, 2b]", seen.toString());
	}

	private static BusinessControlFactoryBase factory(ArrayList<String> seen, String... claims) {
		return new BusinessControlFactoryBase() {
			@Override
			protected void register() {
				for (String claim : claims) {
					componentObjList.add(new ComponentBase() {
						@Override
						public boolean receiveMsg(String id, String msg, Object parameter) {
							seen.add(claim.split(":")[0]);
							return msg.equals(claim.split(":")[1]);
						}
					});
				}
			}
		};
	}
}
