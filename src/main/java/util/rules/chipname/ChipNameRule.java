/*
 * Builds a chip's name from literal texts alternating with selector values. texts holds the text
 * before each selector plus one trailing text.
 */
package util.rules.chipname;

import domain.experiment.Chip;

import java.util.List;

import util.rules.Annotation;
import util.rules.Condition;
import util.rules.Rule;
import util.rules.Selector;

public class ChipNameRule extends Rule<Chip>
{
	private List<Selector<Chip>>	selectors;
	private List<String>			texts;

	public ChipNameRule(Condition<Chip> condition, List<Selector<Chip>> selectors, List<String> texts)
	{
		super(condition);
		this.selectors = selectors;
		this.texts = texts;
	}

	/**
	 * The leading text is always added. The text before a later selector is added only when that
	 * selector gives a value and something is already written, so empty values leave no stray
	 * separators. E.g. texts ["", "-", ""] with values "C1" and "T" gives "C1-T", and with "" and
	 * "T" gives "T".
	 */
	public String format(Chip chip, Annotation annotation)
	{
		StringBuilder builder = new StringBuilder();
		appendNonNullText(builder, 0);
		int index = 0;
		for (Selector<Chip> selector : selectors)
		{
			String value = selector.select(chip, annotation);
			if (value != null && value.length() > 0)
			{
				// The leading text was already appended above
				if (index > 0 && builder.length() > 0)
					appendNonNullText(builder, index);
				builder.append(value);
			}
			index++;
		}
		// The trailing text is added whatever the selector values, as long as there is more than
		// one text.
		if (texts.size() > 1)
			appendNonNullText(builder, texts.size() - 1);
		return builder.toString();
	}

	public List<Selector<Chip>> getSelectors()
	{
		return selectors;
	}

	public List<String> getTexts()
	{
		return texts;
	}

	private void appendNonNullText(StringBuilder builder, int index)
	{
		String text = texts.get(index);
		if (text != null)
			builder.append(text);
	}
}
