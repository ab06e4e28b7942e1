/*
 * Builds an action chain for one actor through shared static lists. Actions are added first and
 * numbered 0, 1, 2 in add order; setAction optionally groups chosen numbers into steps;
 * startAction then wraps the steps, or the bare actions if no step exists, in a repeat on the
 * actor. The lists persist between chains, so clean must be called before building a new one or
 * old actions and steps are run again.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

/**动作组合: 先按编号加入动作, 再把几个动作组成一步, 最后让Actor执行*/
public class GameAction {
	//加入的动作, 编号0,1,2...
	private static Array<Action> actions = new Array<Action>();
	//setAction组成的步骤
	private static Array<Action> steps = new Array<Action>();

	public static void clean() {
		actions.clear();
		steps.clear();
	}

	public static void alpha(float a) {
		addAction(Actions.alpha(a));
	}

	public static void alpha(float a, float time) {
		addAction(Actions.alpha(a, time));
	}

	public static void scaleTo(float x, float y, float time) {
		addAction(Actions.scaleTo(x, y, time));
	}

	public static void rotateBy(float degrees, float time) {
		addAction(Actions.rotateBy(degrees, time));
	}

	public static void moveTo(float x, float y, float time) {
		addAction(Actions.moveTo(x, y, time));
	}

	public static void addAction(Action action) {
		actions.add(action);
	}

	/**把编号为numbers的动作组成一步: inSequence为true依次执行, 否则同时执行*/
	public static void setAction(int[] numbers, boolean inSequence) {
		Action[] step = new Action[numbers.length];
		for (int i = 0; i < numbers.length; i++) {
			// An index past the actions added since the last clean throws.
			step[i] = actions.get(numbers[i]);
		}
		steps.add(inSequence ? Actions.sequence(step) : Actions.parallel(step));
	}

	/**执行各步骤(没有步骤时执行各动作) times次*/
	public static void startAction(Actor actor, boolean inSequence, int times) {
		// Once any step exists, only the steps run; actions added but not used in a step are left
		// out.
		Action[] all = (steps.size > 0 ? steps : actions).toArray(Action.class);
		// The chosen steps or actions run one after another or all together, and the whole block
		// repeats times times.
		actor.addAction(Actions.repeat(times, inSequence ? Actions.sequence(all) : Actions.parallel(all)));
	}
}
