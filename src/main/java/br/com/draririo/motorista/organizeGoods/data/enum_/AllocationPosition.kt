package br.com.draririo.motorista.organizeGoods.data.enum_

enum class AllocationPosition(val position: String) {
    FRONT("front"),
    MID("mid"),
    BACK("back");

    companion object{
        fun getEnumByPosition(position: String): AllocationPosition?{
            for(p in AllocationPosition.values()){
                // Input is lowercased, so "Mid" finds MID; unknown or empty text returns null.
                if(p.position == position.lowercase())
                    return p
            }
            return null
        }
    }
}
