/*
 * A fallback rule with the default condition that names a chip by its caption alone, with empty
 * text before and after.
 */
package util.rules.chipname;

import domain.experiment.Chip;

import java.util.Arrays;

import util.rules.ChipAttribute;
import util.rules.ChipSelector;
import util.rules.DefaultCondition;
import util.rules.Selector;

public class DefaultChipNameRule extends ChipNameRule
{
	public DefaultChipNameRule()
	{
		super(DefaultCondition.getInstance(), Arrays.<Selector<Chip>>asList(new ChipSelector(ChipAttribute.CAPTION)), Arrays.asList("", ""));
	}
}
