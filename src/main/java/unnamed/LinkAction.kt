package unnamed

/**
 * An edit of the Setup form (kind 1: the phone's form changed the field [key] to [value]), as
 * ImportFormCollector hands it to ImportViewModel.updateForm. The keys are those of the fields it
 * mirrors; another key leaves the form as it is.
 */
class LinkAction(val key: String, val value: String, val kind: Int) : (ImportForm) -> ImportForm {
    override fun invoke(form: ImportForm): ImportForm = when (key) {
        "url" -> form.copy(url = value)
        "epgUrl" -> form.copy(epgUrl = value)
        "name" -> form.copy(name = value)
        "username" -> form.copy(username = value)
        "password" -> form.copy(password = value)
        "mac" -> form.copy(macAddress = value)
        else -> form
    }
}
