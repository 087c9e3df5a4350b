/*
 * Checks that finalizing an experiment's repository links sorts them and derives URLs from each
 * repository's pattern and template. It then checks how the format and concat helpers render the
 * sorted list. In that list, missing codes, links or notes are shown as "---".
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import constant.LinkType;
import domain.experiment.Experiment;
import domain.knowledge.Repository;
import domain.knowledge.RepositoryLink;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class RepositoryLinkUtilsTest {

	@Test
	void linksAreSortedFinalizedAndConcatenated() {
		Repository pubmed = new Repository("pubmed", 9, "PubMed", "(\\d+)", "https://pubmed.org/$1");
		Repository ae = new Repository("AE", 1, "ArrayExpress", null, null);
		Repository ena = new Repository("ena", 2, "ENA", null, null);
		Repository geo = new Repository("GEO", 2, "GEO", "GSE(\\d+)", "https://geo/?acc=GSE$1");
		Repository other = new Repository("other", 0, "Other", null, null);
		RepositoryLink pub = new RepositoryLink(LinkType.PUBLICATION, pubmed, "123", null, "Smith 2020");
		RepositoryLink aeLink = new RepositoryLink(LinkType.REPOSITORY_PRIMARY, ae, "E-1", "http://ae/E-1", null);
		// The link here is blank, and after finalizing it is null.
		RepositoryLink enaLink = new RepositoryLink(LinkType.REPOSITORY_PRIMARY, ena, null, " ", null);
		RepositoryLink geo10 = new RepositoryLink(LinkType.REPOSITORY_PRIMARY, geo, "GSE10", null, null);
		// "gse7" does not match the case-sensitive "GSE(\d+)", so no link is derived.
		RepositoryLink geo7 = new RepositoryLink(LinkType.REPOSITORY_PRIMARY, geo, "gse7", null, null);
		RepositoryLink sec = new RepositoryLink(LinkType.REPOSITORY_SECONDARY, other, "S1", " NONE ", "seen");
		Experiment experiment = new Experiment();
		experiment.setRepositoryLinks(new ArrayList<>(List.of(sec, geo7, enaLink, aeLink, pub, geo10)));

		// The same experiment objects are returned, with their links sorted in place.
		assertSame(experiment, RepositoryLinkUtils.finalizeRepositoryLinks(List.of(experiment)).get(0));
		List<RepositoryLink> links = experiment.getRepositoryLinks();
		// Publications come first, then primary links, then secondary ones. Among the primaries,
		// AE (1) comes before ENA and GEO (both 2).
		assertEquals(List.of(pub, aeLink, enaLink, geo10, geo7, sec), RepositoryLinkUtils.filter(links, t -> true));
		assertEquals("https://pubmed.org/123", pub.getLink());
		assertEquals("https://geo/?acc=GSE10", geo10.getLink());
		assertNull(geo7.getLink());
		assertNull(enaLink.getLink());
		assertNull(sec.getLink());

		assertEquals("http://ae/E-1", RepositoryLinkUtils.getLinkOfMainRepositoryLink(links));
		assertEquals("ArrayExpress", RepositoryLinkUtils.getCaptionOfMainRepository(links));
		// Without a primary link, the result is the empty string.
		assertEquals("", RepositoryLinkUtils.getLinkOfMainRepositoryLink(List.of(pub, sec)));
		// A link wraps its code in an anchor, a link without a code shows the repository caption,
		// and a code without a link stays plain.
		assertEquals("<a href=\"http://ae/E-1\">E-1</a>, ENA, <a href=\"https://geo/?acc=GSE10\">GSE10</a>, gse7",
				RepositoryLinkUtils.getHtmlFormattedLinks(RepositoryLinkUtils.filter(links, LinkType.REPOSITORY_PRIMARY)));
		// A note follows its code after a space.
		assertEquals("S1 seen", RepositoryLinkUtils.getHtmlFormattedLinks(List.of(sec)));
		assertEquals("E-1 ENA GSE10 gse7", RepositoryLinkUtils.concatCodesPrimary(links, false));
		// With true, each entry is "caption;code", and a missing code shows as "---".
		assertEquals("ArrayExpress;E-1 ENA;--- GEO;GSE10 GEO;gse7", RepositoryLinkUtils.concatCodesPrimary(links, true));
		assertEquals("Other;S1", RepositoryLinkUtils.concatCodesSecondary(links, true));
		assertEquals("http://ae/E-1 --- https://geo/?acc=GSE10 ---", RepositoryLinkUtils.concatLinksPrimary(links));
		assertEquals("https://pubmed.org/123", RepositoryLinkUtils.concatLinksPublications(links));
		assertEquals("Smith 2020", RepositoryLinkUtils.concatBibliographicRefs(links));
		assertEquals("--- /// ---", RepositoryLinkUtils.concatNotesPrimary(List.of(aeLink, geo7)));
		RepositoryLink marked = new RepositoryLink(LinkType.REPOSITORY_PRIMARY, ae, "<b>", "http://x/?a=\"1\"&b", "<i>");
		// The href value and the text are both HTML-escaped.
		assertEquals("<a href=\"http://x/?a=&quot;1&quot;&amp;b\">&lt;b&gt;</a> &lt;i&gt;", RepositoryLinkUtils.getHtmlFormattedLinks(List.of(marked)));
	}
}
