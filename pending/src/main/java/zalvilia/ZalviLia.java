package zalvilia;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.pedro.library.util.streamclient.StreamClientListener;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

/**
 * Static helpers that append fixed sequences of commands to a Compose PathBuilder. Absolute
 * commands take coordinates, and the Relative variants take offsets from the current point. Each
 * helper continues from wherever the builder's current point already is, so call order determines
 * the shape.
 */
public final class ZalviLia implements StreamClientListener {
    /**
     * Finishes the current subpath with a vertical step, a horizontal step and a line to (x, y),
     * then closes it. For example, from (2,2) with dy=3, dx=4 the path goes to (2,5), then (6,5),
     * then (x,y), then back to the subpath start.
     */
    public static void closeWithSteps(PathBuilder builder, float dy, float dx, float x, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.lineTo(x, y);
        builder.close();
    }

    public static void addHorizontalZigzag(PathBuilder builder, float x1, float dy1, float x2, float dy2) {
        builder.horizontalLineTo(x1);
        builder.verticalLineToRelative(dy1);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(dy2);
    }

    /**
     * The first move is relative, so the y and x that follow are absolute targets measured from
     * the canvas origin, not from the start point.
     */
    public static void addVerticalZigzag(PathBuilder builder, float dx, float y, float x, float dy) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
    }

    /**
     * Creates a new builder, so its nodes are independent of any other path. The diagonal step is
     * relative to (startX, startY), and endY is absolute. For example, start (1,1) with dx=2, dy=2
     * reaches (3,3), then (3,endY).
     */
    public static PathBuilder startZigzagPath(float startX, float startY, float dx, float dy, float endY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineToRelative(dx, dy);
        builder.verticalLineTo(endY);
        return builder;
    }

    /**
     * Sets the buffer to the platform's native byte order before creating the float view, because
     * the view uses the order in effect when it is created. Changing the order afterward would not
     * affect the returned FloatBuffer.
     */
    public static FloatBuffer asNativeFloatBuffer(ByteBuffer byteBuffer) {
        byteBuffer.order(ByteOrder.nativeOrder());
        return byteBuffer.asFloatBuffer();
    }

    /**
     * Returns the builder's nodes after close(), so the returned list includes the close command.
     * Further calls on the same builder may change what the caller sees in this list.
     */
    public static List buildClosedTriangle(PathBuilder builder, float y1, float x2, float y2) {
        builder.verticalLineTo(y1);
        builder.lineTo(x2, y2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The first edge is relative to the current point, and the later edges use absolute
     * coordinates. close() returns the path to the last moveTo.
     */
    public static List buildClosedQuad(PathBuilder builder, float dx, float y1, float x, float y2) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y1);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }

    public static void buildClosedTail(PathBuilder builder, float x1, float y, float x2) {
        builder.lineTo(x1, y);
        builder.horizontalLineTo(x2);
        builder.close();
    }

    public static void buildClosedStepQuad(PathBuilder builder, float dx1, float y1, float dx2, float y2) {
        builder.horizontalLineToRelative(dx1);
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx2);
        builder.verticalLineTo(y2);
        builder.close();
    }

    public static PathBuilder startVerticalStepPath(float startX, float startY, float dy1, float dx, float dy2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(dy1);
        builder.lineToRelative(dx, dy2);
        return builder;
    }

    public static List buildClosedRelativeTail(PathBuilder builder, float dx, float x, float y) {
        builder.horizontalLineToRelative(dx);
        builder.lineTo(x, y);
        builder.close();
        return builder.getNodes();
    }

    public static List buildClosedSteppedQuad(PathBuilder builder, float x, float y1, float dx, float y2) {
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }

    public static void addVerticalStep(PathBuilder builder, float y, float dx, float dy) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
    }

    public static void addHorizontalLineStep(PathBuilder builder, float dx, float x1, float y, float x2) {
        builder.horizontalLineToRelative(dx);
        builder.lineTo(x1, y);
        builder.horizontalLineTo(x2);
    }

    public static void addRelativeStepQuad(PathBuilder builder, float dx1, float y, float dx2, float dy) {
        builder.horizontalLineToRelative(dx1);
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx2);
        builder.verticalLineToRelative(dy);
    }

    public static void addClosedStepQuad(PathBuilder builder, float x, float y1, float dx, float y2) {
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y2);
        builder.close();
    }

    public static void addStepSegment(PathBuilder builder, float x1, float y, float x2, float dy) {
        builder.horizontalLineTo(x1);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(dy);
    }

    public static PathBuilder startLinePath(float startX, float startY, float x, float y, float endY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineTo(x, y);
        builder.verticalLineTo(endY);
        return builder;
    }

    public static void addClosedStepTail(PathBuilder builder, float dx, float y, float x) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.close();
    }

    /**
     * Closes the current subpath and then starts a new one at (moveX, moveY). The trailing
     * relative dy is therefore measured from the new move point, not from the closed shape.
     */
    public static void addSubpathLine(PathBuilder builder, float y, float moveX, float moveY, float dy) {
        builder.verticalLineTo(y);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineToRelative(dy);
    }

    /**
     * Mixes relative and absolute moves. With start (0,0), dy=5, dx=3, y=1 the path reaches (0,5),
     * then (3,5), then (3,1).
     */
    public static PathBuilder startStepPath(float startX, float startY, float dy, float dx, float y) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        return builder;
    }

    /**
     * close() comes before moveTo so the previous subpath is sealed first. Reversing these two
     * calls would leave it open and add a stray segment.
     */
    public static void addSubpathHorizontal(PathBuilder builder, float moveX, float moveY, float x) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(x);
    }

    public static void addRelativeLineStep(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.lineToRelative(dx, dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
    }

    public static void addSubpathVertical(PathBuilder builder, float moveX, float moveY, float y) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineTo(y);
    }

    /**
     * The first horizontal line belongs to the subpath that is being closed. x2 draws in the new
     * subpath that starts at (moveX, moveY).
     */
    public static void addSubpathHorizontalStep(PathBuilder builder, float x1, float moveX, float moveY, float x2) {
        builder.horizontalLineTo(x1);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(x2);
    }

    public static void addClosedLineTail(PathBuilder builder, float x1, float x2, float y) {
        builder.horizontalLineTo(x1);
        builder.lineTo(x2, y);
        builder.close();
    }

    /**
     * The relative dx is measured from (moveX, moveY), because moveTo resets the current point.
     */
    public static void addSubpathRelativeStep(PathBuilder builder, float x, float moveX, float moveY, float dx) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(dx);
    }

    public static void addRelativeVerticalStep(PathBuilder builder, float dy, float x, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
    }

    /**
     * Same ordering as addSubpathVertical, with an extra horizontal edge added to the new subpath.
     */
    public static void addSubpathVerticalStep(PathBuilder builder, float moveX, float moveY, float y, float x) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
    }
}
