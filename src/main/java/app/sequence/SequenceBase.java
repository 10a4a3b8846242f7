/*
 * Abstract, empty base type that only extends UtilityBase.
 */
package app.sequence;

import base.UtilityBase;

public abstract class SequenceBase extends UtilityBase {
}
