/*
 * Names a chip with the first rule, in list order, whose isApplicable accepts the chip and
 * annotation. The rules come from the compiler, which requires a default rule last.
 */
package util.rules.chipname;

import domain.experiment.Chip;
import domain.organism.Organism;

import java.util.List;

import util.rules.Annotation;

public class ChipNameRules
{
	private final Organism			organism;
	private final List<ChipNameRule>	rules;

	public ChipNameRules(Organism organism, List<ChipNameRule> rules)
	{
		this.organism = organism;
		this.rules = rules;
	}

	public String format(Chip chip, Annotation annotation)
	{
		// Find first applicable rule
		ChipNameRule rule = null;
		for (ChipNameRule current : rules)
			if (current.isApplicable(chip, annotation))
			{
				rule = current;
				break;
			}

		return rule.format(chip, annotation);
	}

	public Organism getOrganism()
	{
		return organism;
	}

	public List<ChipNameRule> getRules()
	{
		return rules;
	}
}
