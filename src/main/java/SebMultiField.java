/*
 * Declares a Canvas subclass with no members of its own.
 */
import java.awt.Canvas;

class SebMultiField extends Canvas {
}
