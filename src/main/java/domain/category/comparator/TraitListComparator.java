/*
 * Orders trait lists by a text rendering: each element is formatted in long form, a null element
 * becomes ---, the pieces are joined with a comma and space, and the two strings are compared
 * ignoring case.
 */
package domain.category.comparator;

import domain.Trait;
import domain.TraitList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.traits.TraitUtils;

public class TraitListComparator implements Comparator<TraitList> {

    @Override
    public int compare(TraitList t1, TraitList t2) {
        String s1 = getText(t1);
        String s2 = getText(t2);
        return s1.compareToIgnoreCase(s2);
    }

    private String getText(TraitList traitList) {
        List<String> texts = new ArrayList<String>();
        for (Trait element : traitList.getElements()) {
            texts.add(element == null ? "---" : TraitUtils.format(element, TraitUtils.StringFormat.LONG_FORM, Collections.emptyMap(), false));
        }
        return String.join(", ", texts);
    }
}
