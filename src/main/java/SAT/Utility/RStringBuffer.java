package SAT.Utility;

/** This class is a string buffer that can replace every occurrence
  * of a token.
  */
public class RStringBuffer {
    
    private StringBuffer _buffer = null;
    
    public RStringBuffer(String s) {
        _buffer = new StringBuffer(s);
    }
    
    /** Replaces every occurrence of token with the given text.
      */
    public void replace(String token, String with) {
        int pos = _buffer.indexOf(token);
        while(pos>=0) {
            _buffer.replace(pos, pos+token.length(), with);
            // The search resumes after the inserted text, so text that contains the token isn't
            // replaced again. Replacing "a" with "aa" in "aa" gives "aaaa".
            pos = _buffer.indexOf(token, pos+with.length());
        }
    }
    
    public String toString() {
        return _buffer.toString();
    }
    
}
