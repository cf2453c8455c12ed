package org.eltevik;

/**
 * The <code>TAG_String</code> tag.
 *
 */
public final class StringTag extends Tag {

	private final String value;

	/**
	 * Creates the tag.
	 *
	 * @param name the name.
	 * @param value the value.
	 */
	public StringTag(String name, String value) {
		super(name);
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		String name = getName();
		String append = "";
		if (name != null && !name.equals("")) {
			append = "(\"" + name + "\")";
		}
		return "TAG_String" + append + ": " + value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj) || !(obj instanceof StringTag)) {
			return false;
		}
		StringTag other = (StringTag) obj;
		return value == null ? other.value == null : value.equals(other.value);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + (value == null ? 0 : value.hashCode());
	}
}
