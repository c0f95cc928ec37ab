package com.frame.signinsdk.frame.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.frame.signinsdk.frame.iteration.RegistrationObjectBase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Test helper: stands in for a factory's broadcast process and records each message by its objKey, and the
 * message keys in order.
 */
public class MsgRecorder extends BussinessObjectBase {
	protected final Factoray factoray;
	protected final HashMap<String, Object[]> received = new HashMap<>();
	public final ArrayList<String> msgIds = new ArrayList<>();

	public MsgRecorder(Factoray factoray) {
		this.factoray = factoray;
		factoray.bussinessObjMap.put(RegistrationObjectBase.broadcastProcessKey, this);
	}

	@Override
	protected void receiveMsg(String objId, String msgId, Object parameter) {
		received.put(objId, new Object[] {msgId, parameter});
		msgIds.add(msgId);
	}

	/**
	 * Runs the main looper until a message for objKey arrives (10 s at most); returns {msgKey, param} or null.
	 */
	public Object[] waitFor(String objKey) throws InterruptedException {
		for (int i = 0; i < 500 && !received.containsKey(objKey); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return received.get(objKey);
	}

	public void remove() {
		factoray.bussinessObjMap.remove(RegistrationObjectBase.broadcastProcessKey);
	}
}
