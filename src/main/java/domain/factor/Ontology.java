/*
 * Mutable, serializable record of an ontology's id, prefix, OntologyClass and caption. The prefix
 * and caption setters trim and keep null as null, while the constructor stores every value
 * unchanged.
 */
package domain.factor;

import constant.OntologyClass;

import java.io.Serializable;

public class Ontology implements Serializable {

	private Integer id;

	private String prefix;

	/**
	 * Named with a trailing underscore because class is a reserved word in Java, and the accessors
	 * follow as getClass_ and setClass_ next to Object.getClass.
	 */
	private OntologyClass class_;

	private String caption;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix == null ? null : prefix.trim();
	}

	public OntologyClass getClass_() {
		return class_;
	}

	public void setClass_(OntologyClass class_) {
		this.class_ = class_;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption == null ? null : caption.trim();
	}

	public Ontology() {

	}

	public Ontology(Integer id, String prefix, OntologyClass class_, String caption) {
		this.id = id;
		this.prefix = prefix;
		this.class_ = class_;
		this.caption = caption;
	}

}
