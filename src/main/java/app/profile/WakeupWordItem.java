/*
 * Wraps one wakeup word on top of ProfileBase; the constructor sets type 1 and an empty word.
 * Equality and hashing depend only on the word, so two items with different labels but the same
 * word are equal.
 */
package app.profile;

public class WakeupWordItem extends ProfileBase {

	private String wakeupWord = "";

	public WakeupWordItem(){
		super();
		setWakeupWord("");
		setType(1);
	}

	@Override
	public boolean equals(Object obj) {
		WakeupWordItem item = null;

		if (obj instanceof WakeupWordItem)
			;
		else
			return false;

		if (obj == null)
			return false;

		item = (WakeupWordItem) obj;

		if (this.getWakeupWord().equals(item.getWakeupWord()))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
		// Null-safe hash over the word alone, which keeps it consistent with equals; the empty
		// starting word hashes to 0.
		return this.wakeupWord == null ? 0 : this.wakeupWord.hashCode();
	}
	
	public void setWakeupWord(String wakeupWord) {
		this.wakeupWord = wakeupWord;
	}

	public String getWakeupWord(){
		return this.wakeupWord;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("WakeupWordItem{");
		sb.append("mWakeupWord='").append(this.wakeupWord);
		// The ProfileBase label is printed under the name Id.
		sb.append(", Id='").append(this.getLabel()).append('}');

		return sb.toString();
	}
}
