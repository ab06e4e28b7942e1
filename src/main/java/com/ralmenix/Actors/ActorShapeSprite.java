/*
 * Draws a debug rectangle or polygon in the actor's colour. A create call stores a copy of the
 * vertices, and draw pauses the sprite batch, renders them with a ShapeRenderer shifted by the
 * actor's position, then resumes the batch. The renderer is made on the first draw, disposed when
 * the actor leaves its stage, and made again on the next draw.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**调试用形状: 以Actor颜色画矩形或多边形, 坐标相对于Actor*/
public class ActorShapeSprite extends GameInterface {
	//可在静态字段中创建, GL对象到第一次绘制时才建
	private ShapeRenderer shapeRenderer;
	private boolean isFilled;
	private float[] vertices;

	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		// Corners run counter-clockwise from (x, y); for example, (0, 0, 10, 5) gives 0,0 10,0
		// 10,5 0,5.
		createMyRect(filled, new float[] { x, y, x + w, y, x + w, y + h, x, y + h });
	}

	public void createMyRect(boolean filled, float[] polygon) {
		isFilled = filled;
		// Cloned so that later changes to the caller's array do not reshape what is drawn.
		vertices = polygon.clone();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (vertices == null) {
			return;
		}
		if (shapeRenderer == null) {
			shapeRenderer = new ShapeRenderer();
		}
		// The batch is ended before the ShapeRenderer begins and is begun again at the end,
		// because the two cannot draw at the same time.
		batch.end();
		shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
		shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
		shapeRenderer.translate(getX(), getY(), 0);
		shapeRenderer.begin(isFilled ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(getColor());
		if (isFilled) {
			// Filled shapes are drawn as a fan from vertex 0. For an 8-float rectangle, i = 2
			// gives (v0, v1, v2), i = 4 gives (v0, v2, v3), and i = 6 stops because 9 is not below
			// 8.
			for (int i = 2; i + 3 < vertices.length; i += 2) {
				shapeRenderer.triangle(vertices[0], vertices[1], vertices[i], vertices[i + 1], vertices[i + 2], vertices[i + 3]);
			}
		} else {
			shapeRenderer.polygon(vertices);
		}
		shapeRenderer.end();
		batch.begin();
	}

	//离开舞台时释放GL对象, 再画时重建
	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		if (stage == null && shapeRenderer != null) {
			shapeRenderer.dispose();
			shapeRenderer = null;
		}
	}
}
