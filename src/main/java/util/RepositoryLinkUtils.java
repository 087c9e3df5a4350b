package util;

import com.google.common.html.HtmlEscapers;

import constant.LinkType;

import domain.experiment.Experiment;
import domain.knowledge.Repository;
import domain.knowledge.RepositoryLink;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import transfer.ExperimentSummary;

public class RepositoryLinkUtils {

	/**
	 * Filters and overall sorts a list of repository links and returns the result as a sorted new list;
	 * thereby honors entry ranks of repositories.
	 *
	 * @param repositoryLinks
	 *            list of repository links
	 * @param linkType
	 *            the link type that is used to filter
	 * @return sorted list of repository links
	 */
	public static List<RepositoryLink> filter(List<RepositoryLink> repositoryLinks, LinkType linkType) {
		// Keeps only links whose type equals linkType exactly.
		return filter(repositoryLinks, l -> l.equals(linkType));
	}

	/**
	 * Filters and overall sorts a list of repository links and returns the result as a sorted new list;
	 * thereby honors entry ranks of repositories.
	 *
	 * @param repositoryLinks
	 *            list of repository links
	 * @param predicate
	 *            the predicate that is used to filter
	 * @return sorted list of repository links
	 */
	public static List<RepositoryLink> filter(List<RepositoryLink> repositoryLinks, Predicate<LinkType> predicate) {
		// Works on a copy, so the caller's list is neither filtered nor reordered.
		List<RepositoryLink> filtered = new ArrayList<>(repositoryLinks);
		filtered.removeIf(l -> !predicate.test(l.getLinkType()));
		filtered.sort(COMPARATOR);
		return filtered;
	}

	/**
	 * Compare repository links by rank, alphabetical order and/or code (insensitive comparison).
	 */
	public static final Comparator<RepositoryLink> COMPARATOR = new Comparator<>() {
		// Publications come first, then primary repository links. Within a type, links of the same
		// repository are ordered by code, case-insensitively. Otherwise the lower repository rank
		// comes first, with ties broken by natural key, case-insensitively.
		@Override
		public int compare(RepositoryLink link1, RepositoryLink link2) {
			// comparison by link type
			int result = RepositoryLinkUtils.compare(link1.getLinkType(), link2.getLinkType());

			// comparison by repository
			if (result == 0) {
				// Every link must have a repository with a non-null natural key, or this throws.
				String
					repo1NatKey = link1.getRepository().getNaturalKey(),
					repo2NatKey = link2.getRepository().getNaturalKey();
				// This test is case-sensitive, unlike the tie-break below.
				if (repo1NatKey.equals(repo2NatKey)) {
					// If either code is null the links compare equal. List.sort is stable, so they
					// keep their input order.
					if (link1.getCode() != null && link2.getCode() != null)
						result = String.CASE_INSENSITIVE_ORDER.compare(link1.getCode(), link2.getCode());
					else
						result = 0;
				} else {
					result = link1.getRepository().getRank() - link2.getRepository().getRank();
					// if rank is equal, compare alphabetically by natural key
					if (result == 0) result = String.CASE_INSENSITIVE_ORDER.compare(repo1NatKey, repo2NatKey);
				}
			}

			return result;
		}
	};

	private static int compare(LinkType type1, LinkType type2) {
		if (type1.equals(type2)) {
			return 0;
		} else if (type1.equals(LinkType.PUBLICATION) || type2.equals(LinkType.PUBLICATION)) {
			return type1.equals(LinkType.PUBLICATION) ? -1 : 1;
		} else {
			return type1.equals(LinkType.REPOSITORY_PRIMARY) ? -1 : 1;
		}
	}

	/**
	 * An explicit link equal to this value after trimming is cleared by finalizeLink. The check is
	 * case-sensitive.
	 */
	public static final String
		/** Suppress hyperlink for the repository link. */
		LINK_SUPPRESS_CODE = "NONE";

	private static final String
		/** Concatenate multiple code for a table. */
		SEPARATOR = " "; // white space separator

	/**
	 * Makes the multi-step process to finalize a link.<ul>
	 *
	 * First, if repository link link is not provided, the link is get from the code pattern<br>
	 *
	 * Second, the {@link #LINK_SUPPRESS_CODE} process
	 * identifies "suppressing" links.<br>
	 *
	 * Finally, null is set if link after second step is still null or empty.</ul>
	 *
	 * @param repositoryLink
	 *            the repository link which link field is the output of this method
	 */
	static void finalizeLink(RepositoryLink repositoryLink) {

		Repository repository = repositoryLink.getRepository();
		// A blank link is treated like a missing one.
		String finalizedLink = repositoryLink.getLink() == null || repositoryLink.getLink().isBlank() ? null : repositoryLink.getLink();

		// link not directly provided, try get from code pattern
		if (finalizedLink == null) {
			if (repository.getCodePattern() != null && repository.getCodeReplace() != null && repositoryLink.getCode() != null) {
				// The whole code must match the pattern. The replacement may use group references:
				// pattern "(\d+)", replacement "x$1" and code "42" give "x42". If the code does
				// not match, the link stays null.
				Pattern pattern = Pattern.compile(repository.getCodePattern());
				Matcher matcher = pattern.matcher(repositoryLink.getCode());
				if (matcher.matches())
					finalizedLink = matcher.replaceFirst(repository.getCodeReplace());
			}
		}

		// process suppressing links
		else if (finalizedLink.trim().equals(LINK_SUPPRESS_CODE))
			finalizedLink = null;

		// Always written back, so a blank link ends up as null.
		repositoryLink.setLink(finalizedLink);
	}

	/**
	 * Calls the multi-step process {@link #finalizeLink(RepositoryLink)} on the list of given experiments.<br>
	 * Returns the same list of experiments.<br>
	 * WARNING: input is modified in-place!
	 *
	 * @param experiments
	 * @return list of experiments
	 */
	public static List<Experiment> finalizeRepositoryLinks(List<Experiment> experiments) {
		return finalizeRepositoryLinks(experiments, e -> e.getRepositoryLinks());
	}

	/**
	 * Calls the multi-step process {@link #finalizeLink(RepositoryLink)} on the list of given experiment summaries.<br>
	 * Returns the same list of experiment summaries.<br>
	 * WARNING: input is modified in-place!
	 *
	 * @param experimentSummaries
	 * @return list of experiment summaries
	 */
	public static List<ExperimentSummary> finalizeExperimentSummaryRepositoryLinks(List<ExperimentSummary> experimentSummaries) {
		return finalizeRepositoryLinks(experimentSummaries, e -> e.getRepositoryLinks());
	}

	/**
	 * Static helper method that returns the main repository link (the first primary repository link)
	 * of a given list of repository links.
	 *
	 * @param repositoryLinks the list of repository links
	 * @return the main repository link or null if none could be found
	 */
	public static RepositoryLink getMainRepositoryLink(List<RepositoryLink> repositoryLinks) {
		List<RepositoryLink> filteredRepositoryLinks = filter(repositoryLinks, LinkType.REPOSITORY_PRIMARY);
		// After sorting, the first primary link is the one with the lowest repository rank, then
		// by natural key.
		return filteredRepositoryLinks.isEmpty() ? null : filteredRepositoryLinks.get(0);
	}

	/**
	 * Static helper method that returns the URL address of the main repository link.
	 * Never returns null (but maybe an empty {@link String}).
	 *
	 * @param repositoryLinks the list of repository links
	 * @return a not-null String containing the URL of the main repository link
	 */
	public static String getLinkOfMainRepositoryLink(List<RepositoryLink> repositoryLinks) {
		RepositoryLink mainRepositoryLink = getMainRepositoryLink(repositoryLinks);
		return mainRepositoryLink == null ? "" : (mainRepositoryLink.getLink() == null ? "" : mainRepositoryLink.getLink());
	}

	/**
	 * Static helper method that returns the caption of the main repository,
	 * or an empty {@link String} if there is no main repository link.
	 *
	 * @param repositoryLinks
	 * @return the caption of the main repository
	 */
	public static String getCaptionOfMainRepository(List<RepositoryLink> repositoryLinks) {
		RepositoryLink mainRepositoryLink = getMainRepositoryLink(repositoryLinks);
		return mainRepositoryLink == null ? "" : mainRepositoryLink.getRepository().getCaption();
	}

	/**
	 * Returns the same list instance. Each element's link list must be non-null.
	 */
	private static <T> List<T> finalizeRepositoryLinks(List<T> experiments, Function<T, List<RepositoryLink>> repositoryLinksGetter) {
		for (T experiment : experiments) {
			for (RepositoryLink repositoryLink : repositoryLinksGetter.apply(experiment)) {
				finalizeLink(repositoryLink);
			}
		}
		return experiments;
	}

	/**
	 * Produces a HTML snippet of repository links in the form "&lt;a href={link}&gt;{code}&lt;/a&gt;".
	 * @param repositoryLinks
	 * @return String of html link tags
	 */
	public static String getHtmlFormattedLinks(List<RepositoryLink> repositoryLinks) {
		// Entries are joined by ", ". A blank code falls back to the repository caption. Code,
		// link and notes are HTML-escaped. A blank link renders as plain text without an anchor,
		// and non-blank notes follow after a space.
		StringBuffer sb = new StringBuffer();
		boolean addSeparator = false;
		String codeToDisplay;
		for (RepositoryLink repositoryLink : repositoryLinks) {
			if (addSeparator) sb.append(", ");
			codeToDisplay = HtmlEscapers.htmlEscaper().escape(repositoryLink.getCode() == null || repositoryLink.getCode().isBlank() ? repositoryLink.getRepository().getCaption() : repositoryLink.getCode());
			if (repositoryLink.getLink() == null || repositoryLink.getLink().isBlank()) {
				sb.append(codeToDisplay);
			} else {
				sb.append("<a href=\"");
				sb.append(HtmlEscapers.htmlEscaper().escape(repositoryLink.getLink()));
				sb.append("\">");
				sb.append(codeToDisplay);
				sb.append("</a>");
			}
			if (repositoryLink.getNotes() == null || repositoryLink.getNotes().isBlank()) {
				// nothing
			} else {
				sb.append(" ");
				sb.append(HtmlEscapers.htmlEscaper().escape(repositoryLink.getNotes()));
			}
			addSeparator = true;
		}
		return sb.toString();
	}

	// TODO optimize: concat* methods work in three steps:
	// 1. filter and sort repository links according to the link type (e.g., isPublication...)
	// 2. extract specific field ("code", "link", ...); note there is another utility functionality doing this for more than one object
	// 3. concatenate results of step 2; i.e., repository link's code, link, ... fields need to be substituted by any null/blank string

	private static String concatCodes(List<RepositoryLink> repositoryLinks, LinkType linkType, boolean withRepoCaption) {
		List<RepositoryLink> filteredRepositoryLinks = filter(repositoryLinks, linkType);

		List<String> codes = new ArrayList<>(filteredRepositoryLinks.size());
		String code;
		for (RepositoryLink repositoryLink : filteredRepositoryLinks) {
			// Only null codes are replaced here; blank codes are kept, unlike in the HTML output.
			// With captions, a null code gives "caption;---".
			if (withRepoCaption)
				code = repositoryLink.getRepository().getCaption() + ";" + (repositoryLink.getCode() == null ? "---" : repositoryLink.getCode());
			else
				code = repositoryLink.getCode() == null ? repositoryLink.getRepository().getCaption() : repositoryLink.getCode();
			codes.add(code);
		}

		return String.join(SEPARATOR, codes);
	}

	public static String concatCodesPrimary(List<RepositoryLink> repositoryLinks, boolean withRepoCaption) {
		return concatCodes(repositoryLinks, LinkType.REPOSITORY_PRIMARY, withRepoCaption);
	}

	public static String concatCodesSecondary(List<RepositoryLink> repositoryLinks, boolean withRepoCaption) {
		return concatCodes(repositoryLinks, LinkType.REPOSITORY_SECONDARY, withRepoCaption);
	}

	private static String concatLinks(List<RepositoryLink> repositoryLinks, LinkType linkType) {
		List<RepositoryLink> filteredRepositoryLinks = filter(repositoryLinks, linkType);
		List<String> links = DataUtils.extractField(filteredRepositoryLinks, p -> p.getLink());
		// Null links become "---" so each link keeps a position in the joined text. Empty strings
		// are kept as they are.
		links.replaceAll(s -> s == null ? "---" : s);
		return String.join(SEPARATOR, links);
	}

	public static String concatLinksPublications(List<RepositoryLink> repositoryLinks) {
		return concatLinks(repositoryLinks, LinkType.PUBLICATION);
	}

	public static String concatLinksPrimary(List<RepositoryLink> repositoryLinks) {
		return concatLinks(repositoryLinks, LinkType.REPOSITORY_PRIMARY);
	}

	public static String concatLinksSecondary(List<RepositoryLink> repositoryLinks) {
		return concatLinks(repositoryLinks, LinkType.REPOSITORY_SECONDARY);
	}

	private static String concatNotes(List<RepositoryLink> repositoryLinks, LinkType linkType) {
		List<RepositoryLink> filteredRepositoryLinks = filter(repositoryLinks, linkType);
		List<String> notes = DataUtils.extractField(filteredRepositoryLinks, p -> p.getNotes());
		notes.replaceAll(s -> s == null ? "---" : s);
		// Notes can contain spaces, so they use a wider separator than codes and links.
		return String.join(" /// ", notes);
	}

	public static String concatBibliographicRefs(List<RepositoryLink> repositoryLinks) {
		return concatNotes(repositoryLinks, LinkType.PUBLICATION);
	}

	public static String concatNotesPrimary(List<RepositoryLink> repositoryLinks) {
		return concatNotes(repositoryLinks, LinkType.REPOSITORY_PRIMARY);
	}

	public static String concatNotesSecondary(List<RepositoryLink> repositoryLinks) {
		return concatNotes(repositoryLinks, LinkType.REPOSITORY_SECONDARY);
	}

}
